package com.k12.postman.finance
